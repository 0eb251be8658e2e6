package app.collect.prepend;

import E4.a_2;

import java.util.ArrayList;

/**
 * A value of another type throws ClassCastException in onSuccess before the list changes; a null
 * passes the cast and is inserted.
 */
class ItemPrependCallbackA implements Messages.Result {
    final ArrayList<Object> list;
    final a_2.e_2 callback;

    ItemPrependCallbackA(final ArrayList<Object> list, final a_2.e_2 callback) {
        this.list = list;
        this.callback = callback;
    }

    @Override
    public void onSuccess(final Object obj) {
        prepend((Messages.Item) obj);
    }

    @Override
    public void onFailure(final Throwable error) {
        final ArrayList<Object> list = Messages.wrapError(error);
        callback.a(list);
    }

    public void prepend(final Messages.Item obj) {
        // Inserting at index 0 shifts existing entries right, so the caller's own list [x, y]
        // becomes [obj, x, y].
        list.add(0, obj);
        callback.a(list);
    }
}
