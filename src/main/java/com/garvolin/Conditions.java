package com.garvolin;

/**
 * 引数の事前条件を検査するユーティリティクラスです。
 *
 */
public final class Conditions {

  /**
   * 指定した値が {@code null} でないことを検査します。
   *
   * @param name
   *     検査する引数の名前、例外メッセージに用いられる
   * @param value
   *     検査する値
   * @throws IllegalArgumentException
   *     指定した値が {@code null} の場合
   *
   */
  public static void checkNonnull(String name, Object value) {
    if (value == null) {
      throw new IllegalArgumentException(name + " must not be null");
    }
  }

}
