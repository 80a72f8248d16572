package com.garvolin.annotation.assertion;

/**
 * 注釈された引数に {@code null} が許容されないことを表すアノテーションです。
 * <p>
 * このアノテーション自体は何も検査しません。{@code null} の拒否は
 * {@link com.garvolin.Conditions#checkNonnull(String, Object)} などで行われます。
 * </p>
 *
 */
public @interface Nonnull {
}
