/*
 * A Writer that collects everything written into an in-memory StringBuilder, readable through
 * toString. close and flush do nothing, so writing still works after close.
 */
package util.text;

import java.io.Serializable;
import java.io.Writer;

public final class StringBuilderWriter extends Writer implements Serializable {
    public final StringBuilder builder;

    public StringBuilderWriter() {
        // Starts with capacity 4 and grows as text is added.
        this.builder = new StringBuilder(4);
    }

    @Override
    public final Writer append(char c) {
        builder.append(c);
        return this;
    }

    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final String toString() {
        return builder.toString();
    }

    @Override
    public final void write(String str) {
        // A null string is ignored, whereas append(CharSequence) with null adds the text "null",
        // as StringBuilder does.
        if (str != null) {
            builder.append(str);
        }
    }

    @Override
    public final Writer append(CharSequence charSequence) {
        builder.append(charSequence);
        return this;
    }

    @Override
    public final void write(char[] chars, int offset, int length) {
        if (chars != null) {
            // A null array is ignored; an offset or length outside the array throws
            // IndexOutOfBoundsException from StringBuilder.
            builder.append(chars, offset, length);
        }
    }

    @Override
    public final Writer append(CharSequence charSequence, int start, int end) {
        builder.append(charSequence, start, end);
        return this;
    }
}
