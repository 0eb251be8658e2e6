/*
 * Defines the reply callback contract and the message classes passed to and from the Dart side,
 * plus wrapError, which flattens a Throwable into the three-element list the Dart side receives on
 * failure.
 */
package app.collect.prepend;

import java.util.ArrayList;

/** The types that the reply callbacks pass between the Dart side and this one. */
public final class Messages {
    private Messages() {}

    public interface Result {
        void onSuccess(Object result);

        void onFailure(Throwable error);
    }

    public static final class Item {}

    public static final class Entry {}

    public static final class Details {}

    public static final class Info {}

    /** Describes an error for the Dart side: its class name, message and cause. */
    public static ArrayList<Object> wrapError(final Throwable error) {
        final ArrayList<Object> list = new ArrayList<>();
        list.add(error.getClass().getSimpleName());
        list.add(error.getMessage());
        // A null cause stays null; otherwise, for example, RuntimeException("root") becomes
        // "java.lang.RuntimeException: root".
        list.add(error.getCause() == null ? null : error.getCause().toString());
        return list;
    }
}
