/*
 * Tests the Logger facade against a real logback logger of the same name. Each test sets the
 * backend level, logs through the facade, and inspects the events caught by an in-memory list
 * appender. Messages come from a small record or an anonymous LogMessage. Null arguments must
 * raise IllegalArgumentException naming the parameter.
 */
package com.garvolin.logger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.slf4j.LoggerFactory;

class LoggerTest {

  record Msg(Level level, String text) implements LogMessage {
    @Override
    public Level getLevel() {
      return level;
    }

    @Override
    public String getMessage() {
      return text;
    }
  }

  /**
   * Fetched by the same class name the facade uses, so logback returns the logger the facade
   * writes to. The cast requires logback to be the SLF4J binding.
   */
  private final ch.qos.logback.classic.Logger backend =
      (ch.qos.logback.classic.Logger) LoggerFactory.getLogger(LoggerTest.class);
  private final ListAppender<ILoggingEvent> written = new ListAppender<>();
  private final Logger logger = Logger.get(LoggerTest.class);

  @BeforeEach
  void captureBackend() {
    // Dropping other appenders and additivity keeps events away from parent loggers, so the list
    // holds only this logger's output.
    backend.detachAndStopAllAppenders();
    backend.setAdditive(false);
    // A logback appender ignores events until it is started.
    written.start();
    backend.addAppender(written);
  }

  private void backendAt(Level level) {
    // Converts by name, so every facade Level name must also be a logback level name; toLevel
    // returns DEBUG for names it does not know.
    backend.setLevel(ch.qos.logback.classic.Level.toLevel(level.name()));
  }

  private static void assertRefused(String name, Executable call) {
    IllegalArgumentException e = assertThrows(IllegalArgumentException.class, call);
    // Passing the text as the assertion message shows the actual exception message when the name
    // is missing.
    assertTrue(e.getMessage().contains(name), e.getMessage());
  }

  private ILoggingEvent only() {
    assertEquals(1, written.list.size());
    // Removing the event empties the list again, so a later only() in the same test sees just the
    // next call.
    return written.list.remove(0);
  }

  @Test
  void getWritesUnderTheClassNameAndRefusesNull() {
    backendAt(Level.INFO);
    logger.log(new Msg(Level.INFO, "hello"));
    assertEquals(LoggerTest.class.getName(), only().getLoggerName());
    assertRefused("clazz", () -> Logger.get(null));
  }

  @Test
  void isEnabledIsTrueForTheBackendLevelAndAbove() {
    for (Level on : Level.values()) {
      backendAt(on);
      for (Level asked : Level.values()) {
        // Enabled exactly when the asked level is at or above the backend level in Level's
        // declaration order. For example, with the backend at WARN, asking about INFO gives false.
        assertEquals(asked.compareTo(on) >= 0, logger.isEnabled(asked), on + " asked " + asked);
      }
    }
    backendAt(Level.INFO);
    assertEquals(false, logger.isEnabled(new Msg(Level.DEBUG, "x")));
    assertEquals(true, logger.isEnabled(new Msg(Level.WARN, "x")));
    assertRefused("level", () -> logger.isEnabled((Level) null));
    assertRefused("logMessage", () -> logger.isEnabled((LogMessage) null));
  }

  @Test
  void logWritesTheTextAsIsAtTheMessageLevel() {
    backendAt(Level.TRACE);
    for (Level level : Level.values()) {
      // With no arguments, nothing is formatted, so the {} must survive unchanged at every level.
      logger.log(new Msg(level, "fixed {} text"));
      ILoggingEvent event = only();
      assertEquals(level.name(), event.getLevel().toString());
      assertEquals("fixed {} text", event.getFormattedMessage());
    }
    assertRefused("logMessage", () -> logger.log(null));
  }

  @Test
  void logWithArgumentsFillsEachPlaceholder() {
    backendAt(Level.INFO);
    // One to six arguments go against six placeholders, checking that each overload passes all its
    // arguments in order while unfilled placeholders stay literal.
    Msg msg = new Msg(Level.INFO, "{} {} {} {} {} {}");
    logger.log(msg, 1);
    assertEquals("1 {} {} {} {} {}", only().getFormattedMessage());
    logger.log(msg, 1, 2);
    assertEquals("1 2 {} {} {} {}", only().getFormattedMessage());
    logger.log(msg, 1, 2, 3);
    assertEquals("1 2 3 {} {} {}", only().getFormattedMessage());
    logger.log(msg, 1, 2, 3, 4);
    assertEquals("1 2 3 4 {} {}", only().getFormattedMessage());
    logger.log(msg, 1, 2, 3, 4, 5);
    assertEquals("1 2 3 4 5 {}", only().getFormattedMessage());
    logger.log(msg, 1, 2, 3, 4, 5, 6);
    assertEquals("1 2 3 4 5 6", only().getFormattedMessage());
  }

  @Test
  void logWithArgumentsAttachesATrailingThrowable() {
    backendAt(Level.ERROR);
    IllegalStateException failure = new IllegalStateException("boom");
    // The exception after the last placeholder argument becomes the event's throwable, not message
    // text.
    logger.log(new Msg(Level.ERROR, "order {} failed"), 42, failure);
    ILoggingEvent event = only();
    assertEquals("order 42 failed", event.getFormattedMessage());
    assertSame(failure, ((ch.qos.logback.classic.spi.ThrowableProxy) event.getThrowableProxy())
        .getThrowable());
  }

  @Test
  void logWritesNothingAndBuildsNoTextWhenTheLevelIsOff() {
    backendAt(Level.WARN);
    // getMessage fails the test if it is read, so the test proves every log overload checks the
    // level before touching the text.
    LogMessage off = new LogMessage() {
      @Override
      public Level getLevel() {
        return Level.INFO;
      }

      @Override
      public String getMessage() {
        return fail("text read although INFO is off");
      }
    };
    logger.log(off);
    logger.log(off, 1);
    logger.log(off, 1, 2);
    logger.log(off, 1, 2, 3);
    logger.log(off, 1, 2, 3, 4);
    logger.log(off, 1, 2, 3, 4, 5);
    logger.log(off, 1, 2, 3, 4, 5, 6);
    assertEquals(0, written.list.size());
  }

}
