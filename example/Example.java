/*
 * Defines log messages as an enum whose constants each carry a level and fixed text, then logs
 * them through a Logger made for this class. Before logging, it prints whether DEBUG and TRACE are
 * enabled. It then logs with no arguments, with two text arguments, and with a number plus an
 * exception.
 */
import com.garvolin.logger.Level;
import com.garvolin.logger.LogMessage;
import com.garvolin.logger.Logger;

/**
 * ライブラリの呼び出し側の例です。README のコマンドで実行します。
 *
 */
public class Example {

  /**
   * 呼び出し側が定義するログメッセージです。
   *
   */
  enum Messages implements LogMessage {
    /**
     * No arguments are passed for this message, so its {} is written literally rather than filled.
     */
    STARTED(Level.INFO, "Example started, placeholders stay as is: {}"),
    USER(Level.DEBUG, "User {} logged in from {}"),
    FAILED(Level.ERROR, "Order {} failed"),
    DETAIL(Level.TRACE, "Trace detail {}");

    private final Level level;
    private final String message;

    Messages(Level level, String message) {
      this.level = level;
      this.message = message;
    }

    @Override
    public Level getLevel() {
      return level;
    }

    @Override
    public String getMessage() {
      return message;
    }
  }

  public static void main(String[] args) {
    Logger logger = Logger.get(Example.class);
    System.out.println("DEBUG enabled: " + logger.isEnabled(Level.DEBUG)
        + ", TRACE enabled: " + logger.isEnabled(Messages.DETAIL));
    logger.log(Messages.STARTED);
    logger.log(Messages.USER, "alice", "the web console");
    // 42 fills the single placeholder; the trailing exception is attached to the entry rather than
    // printed into the text.
    logger.log(Messages.FAILED, 42, new IllegalStateException("out of stock"));
    // TRACE is off in the backend's default setup, so this writes nothing.
    logger.log(Messages.DETAIL, "never shown");
  }

}
