package com.garvolin.logger;

import com.garvolin.Conditions;
import com.garvolin.annotation.assertion.Nonnull;

import org.slf4j.LoggerFactory;

/**
 * ロギング用オブジェクトです。SLF4J Logger のAdapter クラスです。
 * <p>
 * このクラスのログ出力メソッドは {@linkplain Level ロギングレベル}
 * が有効な場合にのみログ出力を行うため、
 * アプリケーションコード内で頻繁に呼び出すことが許容されています。
 * </p>
 *
 */
public class Logger {
  /**
   * 指定したClassからロガークラスを取得します。
   *
   * @param clazz
   *          対象クラス
   * @return 対象クラスから取得したロガークラス
   */
  public static Logger get(@Nonnull Class<?> clazz) {
    // Each call creates a new wrapper. The Logger holds no state besides the delegate, so separate
    // instances for one class write to the same SLF4J logger.
    Conditions.checkNonnull("clazz", clazz);
    return new Logger(LoggerFactory.getLogger(clazz));
  }

  private final org.slf4j.Logger delegate;

  private Logger(org.slf4j.Logger delegate) {
    this.delegate = delegate;
  }

  /**
   * 指定の {@linkplain LogMessage ログメッセージ} が出力可能かを返します。
   *
   * @param logMessage
   *     ロギングに用いられる {@linkplain LogMessage ログメッセージ}
   *     、{@code null} は許容されない
   * @return
   *      指定の {@linkplain LogMessage ログメッセージ} の {@linkplain Level ロギングレベル}
   *     が出力可能な場合は {@code true} 、それ以外は {@code false}
   *
   */
  public boolean isEnabled(@Nonnull LogMessage logMessage) {
    Conditions.checkNonnull("logMessage", logMessage);
    return isEnabled(logMessage.getLevel());
  }

  /**
   * 指定した {@linkplain Level ロギングレベル} が出力可能かを返します。
   *
   * @param level
   *     ロギングに用いられる {@linkplain Level ロギングレベル}
   *      、{@code null} は許容されない
   * @return
   *      指定した {@linkplain Level ロギングレベル} が出力可能な場合は {@code true} 、
   *     それ以外は {@code false}
   *
   */
  public boolean isEnabled(@Nonnull Level level) {
    // Checked before the switch, because switching on a null enum would throw a
    // NullPointerException instead of the library's own failure.
    Conditions.checkNonnull("level", level);
    switch (level) {
    case TRACE:
      return delegate.isTraceEnabled();
    case DEBUG:
      return delegate.isDebugEnabled();
    case INFO:
      return delegate.isInfoEnabled();
    case WARN:
      return delegate.isWarnEnabled();
    case ERROR:
      return delegate.isErrorEnabled();
    default:
      // Same rule as in log0: every Level constant needs its own case, or this throws at runtime
      // instead of failing to compile.
      throw new AssertionError();
    }
  }

  /**
   * 指定の {@linkplain LogMessage ログメッセージ} のログを出力します。
   * <p>
   * {@linkplain #log(LogMessage,Object...) 可変長引数を取るメソッド}
   * と違い、引数による値の埋め込み変換は行われません。つまりこのメソッドは常に固定の
   * 文字列を出力する {@code LogMessage} 用に使用されます。
   * </p>
   * <p>
   * 指定の {@linkplain LogMessage ログメッセージ} の
   * {@linkplain LogMessage#getLevel() ロギングレベル} が無効な場合は何も実行しません。
   * </p>
   *
   * @param logMessage
   *     ロギングを行う対象の {@linkplain LogMessage ログメッセージ}、
   *     {@code null} は許容されない
   *
   */
  public void log(@Nonnull LogMessage logMessage) {
    Conditions.checkNonnull("logMessage", logMessage);
    // This returns early when the level is off, so no message text or argument conversion is done
    // for disabled levels.
    if (!isEnabled(logMessage)) {
      return;
    }
    // The cast makes the delegate receive a null argument array rather than a one-element array
    // holding null, so no substitution is attempted for a fixed message.
    log0(logMessage, (Object[]) null);
  }

  /**
   * 指定の {@linkplain LogMessage ログメッセージ} のログを出力します。
   * <p>
   * ログメッセージ内容は SLF4J の {@code {}} プレースホルダを含む文字列とみなされ、
   * 指定された引数値の内容が具体的な値に置換されます。
   * この処理は指定の {@link LogMessage} の {@linkplain LogMessage#getLevel() ロギングレベル}
   * が有効な場合のみに実行されます。つまり、
   * {@link String#format(String,Object...)}
   * などの文字列フォーマットを行うメソッドを明示的に呼び出すことなく、有効性チェックとログ出力を一括して行います。
   * </p>
   * <p>
   * 指定の {@linkplain LogMessage ログメッセージ} の
   * {@linkplain LogMessage#getLevel() ロギングレベル} が無効な場合は何も実行しません。
   * </p>
   *
   * @param logMessage
   *     ロギングを行う対象の {@linkplain LogMessage ログメッセージ}、
   *     {@code null} は許容されない
   * @param arg1
   *     ログメッセージのプレースホルダに埋め込む引数値
   *
   */
  public void log(@Nonnull LogMessage logMessage, Object arg1) {
    Conditions.checkNonnull("logMessage", logMessage);
    if (!isEnabled(logMessage)) {
      return;
    }
    // The fixed-arity overloads (one to five arguments) are chosen over the varargs one at the
    // call site, so no argument array is built unless the level check above has passed.
    log0(logMessage, arg1);
  }

  /**
   * 指定の {@linkplain LogMessage ログメッセージ} のログを出力します。
   * <p>
   * ログメッセージ内容は SLF4J の {@code {}} プレースホルダを含む文字列とみなされ、
   * 指定された引数値の内容が具体的な値に置換されます。
   * この処理は指定の {@link LogMessage} の {@linkplain LogMessage#getLevel() ロギングレベル}
   * が有効な場合のみに実行されます。つまり、
   * {@link String#format(String,Object...)}
   * などの文字列フォーマットを行うメソッドを明示的に呼び出すことなく、有効性チェックとログ出力を一括して行います。
   * </p>
   * <p>
   * 指定の {@linkplain LogMessage ログメッセージ} の
   * {@linkplain LogMessage#getLevel() ロギングレベル} が無効な場合は何も実行しません。
   * </p>
   *
   * @param logMessage
   *     ロギングを行う対象の {@linkplain LogMessage ログメッセージ}、
   *     {@code null} は許容されない
   * @param arg1
   *     ログメッセージのプレースホルダに埋め込む引数値
   * @param arg2
   *     ログメッセージのプレースホルダに埋め込む引数値
   *
   */
  public void log(@Nonnull LogMessage logMessage, Object arg1, Object arg2) {
    Conditions.checkNonnull("logMessage", logMessage);
    if (!isEnabled(logMessage)) {
      return;
    }
    log0(logMessage, arg1, arg2);
  }

  /**
   * 指定の {@linkplain LogMessage ログメッセージ} のログを出力します。
   * <p>
   * ログメッセージ内容は SLF4J の {@code {}} プレースホルダを含む文字列とみなされ、
   * 指定された引数値の内容が具体的な値に置換されます。
   * この処理は指定の {@link LogMessage} の {@linkplain LogMessage#getLevel() ロギングレベル}
   * が有効な場合のみに実行されます。つまり、
   * {@link String#format(String,Object...)}
   * などの文字列フォーマットを行うメソッドを明示的に呼び出すことなく、有効性チェックとログ出力を一括して行います。
   * </p>
   * <p>
   * 指定の {@linkplain LogMessage ログメッセージ} の
   * {@linkplain LogMessage#getLevel() ロギングレベル} が無効な場合は何も実行しません。
   * </p>
   *
   * @param logMessage
   *     ロギングを行う対象の {@linkplain LogMessage ログメッセージ}、
   *     {@code null} は許容されない
   * @param arg1
   *     ログメッセージのプレースホルダに埋め込む引数値
   * @param arg2
   *     ログメッセージのプレースホルダに埋め込む引数値
   * @param arg3
   *     ログメッセージのプレースホルダに埋め込む引数値
   *
   */
  public void log(@Nonnull LogMessage logMessage, Object arg1, Object arg2,
      Object arg3) {
    Conditions.checkNonnull("logMessage", logMessage);
    if (!isEnabled(logMessage)) {
      return;
    }
    log0(logMessage, arg1, arg2, arg3);
  }

  /**
   * 指定の {@linkplain LogMessage ログメッセージ} のログを出力します。
   * <p>
   * ログメッセージ内容は SLF4J の {@code {}} プレースホルダを含む文字列とみなされ、
   * 指定された引数値の内容が具体的な値に置換されます。
   * この処理は指定の {@link LogMessage} の {@linkplain LogMessage#getLevel() ロギングレベル}
   * が有効な場合のみに実行されます。つまり、
   * {@link String#format(String,Object...)}
   * などの文字列フォーマットを行うメソッドを明示的に呼び出すことなく、有効性チェックとログ出力を一括して行います。
   * </p>
   * <p>
   * 指定の {@linkplain LogMessage ログメッセージ} の
   * {@linkplain LogMessage#getLevel() ロギングレベル} が無効な場合は何も実行しません。
   * </p>
   *
   * @param logMessage
   *     ロギングを行う対象の {@linkplain LogMessage ログメッセージ}、
   *     {@code null} は許容されない
   * @param arg1
   *     ログメッセージのプレースホルダに埋め込む引数値
   * @param arg2
   *     ログメッセージのプレースホルダに埋め込む引数値
   * @param arg3
   *     ログメッセージのプレースホルダに埋め込む引数値
   * @param arg4
   *     ログメッセージのプレースホルダに埋め込む引数値
   *
   */
  public void log(@Nonnull LogMessage logMessage, Object arg1, Object arg2,
      Object arg3, Object arg4) {
    Conditions.checkNonnull("logMessage", logMessage);
    if (!isEnabled(logMessage)) {
      return;
    }
    log0(logMessage, arg1, arg2, arg3, arg4);
  }

  /**
   * 指定の {@linkplain LogMessage ログメッセージ} のログを出力します。
   * <p>
   * ログメッセージ内容は SLF4J の {@code {}} プレースホルダを含む文字列とみなされ、
   * 指定された引数値の内容が具体的な値に置換されます。
   * この処理は指定の {@link LogMessage} の {@linkplain LogMessage#getLevel() ロギングレベル}
   * が有効な場合のみに実行されます。つまり、
   * {@link String#format(String,Object...)}
   * などの文字列フォーマットを行うメソッドを明示的に呼び出すことなく、有効性チェックとログ出力を一括して行います。
   * </p>
   * <p>
   * 指定の {@linkplain LogMessage ログメッセージ} の
   * {@linkplain LogMessage#getLevel() ロギングレベル} が無効な場合は何も実行しません。
   * </p>
   *
   * @param logMessage
   *     ロギングを行う対象の {@linkplain LogMessage ログメッセージ}、
   *     {@code null} は許容されない
   * @param arg1
   *     ログメッセージのプレースホルダに埋め込む引数値
   * @param arg2
   *     ログメッセージのプレースホルダに埋め込む引数値
   * @param arg3
   *     ログメッセージのプレースホルダに埋め込む引数値
   * @param arg4
   *     ログメッセージのプレースホルダに埋め込む引数値
   * @param arg5
   *     ログメッセージのプレースホルダに埋め込む引数値
   *
   */
  public void log(@Nonnull LogMessage logMessage, Object arg1, Object arg2,
      Object arg3, Object arg4, Object arg5) {
    Conditions.checkNonnull("logMessage", logMessage);
    if (!isEnabled(logMessage)) {
      return;
    }
    log0(logMessage, arg1, arg2, arg3, arg4, arg5);
  }

  /**
   * 指定の {@linkplain LogMessage ログメッセージ} のログを出力します。
   * <p>
   * ログメッセージ内容は SLF4J の {@code {}} プレースホルダを含む文字列とみなされ、
   * 指定された可変長引数値の内容が具体的な値に置換されます。
   * この処理は指定の {@link LogMessage} の {@linkplain LogMessage#getLevel() ロギングレベル}
   * が有効な場合のみに実行されます。つまり、
   * {@link String#format(String,Object...)}
   * などの文字列フォーマットを行うメソッドを明示的に呼び出すことなく、有効性チェックとログ出力を一括して行います。
   * </p>
   * <p>
   * 指定の {@linkplain LogMessage ログメッセージ} の
   * {@linkplain LogMessage#getLevel() ロギングレベル} が無効な場合は何も実行しません。
   * </p>
   *
   * @param logMessage
   *     ロギングを行う対象の {@linkplain LogMessage ログメッセージ}、
   *     {@code null} は許容されない
   * @param args
   *     ログメッセージのプレースホルダに埋め込む引数値達
   *
   */
  public void log(@Nonnull LogMessage logMessage, Object... args) {
    Conditions.checkNonnull("logMessage", logMessage);
    if (!isEnabled(logMessage)) {
      return;
    }
    // The array is passed on as given. A null array from the caller reaches the delegate as null,
    // the same as the fixed-message overload.
    log0(logMessage, args);
  }

  private void log0(LogMessage logMessage, Object... args) {
    // getLevel() is read again here after isEnabled read it once. An implementation returning
    // different levels between calls could pass the check at one level and be written at another.
    switch (logMessage.getLevel()) {
    case TRACE:
      // SLF4J treats a trailing Throwable that no placeholder consumes as the exception to print
      // with the entry, so callers may pass an exception as the last argument.
      delegate.trace(logMessage.getMessage(), args);
      return;
    case DEBUG:
      delegate.debug(logMessage.getMessage(), args);
      return;
    case INFO:
      delegate.info(logMessage.getMessage(), args);
      return;
    case WARN:
      delegate.warn(logMessage.getMessage(), args);
      return;
    case ERROR:
      delegate.error(logMessage.getMessage(), args);
      return;
    }
    // Reached only if Level gains a constant with no case above. Any new level must be added here
    // and in isEnabled(Level) together.
    throw new AssertionError();
  }

}
