package com.garvolin.logger;

/**
 * ロギングするログメッセージを表すオブジェクトのインターフェースです。
 *
 */
public interface LogMessage {

  /**
   * このログメッセージに対応する {@linkplain Level ロギングレベル} を
   * 返します。
   *
   * @return
   *     このログメッセージに対応する {@linkplain Level ロギングレベル}
   *
   */
  Level getLevel();

  /**
   * このログメッセージ内容を返します。
   *
   * @return
   *     このログメッセージ内容
   *
   */
  String getMessage();

}
