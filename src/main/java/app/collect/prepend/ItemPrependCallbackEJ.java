package app.collect.prepend;

import E4.a_2;

import java.util.ArrayList;

class ItemPrependCallbackEJ implements Messages.Result {
    final ArrayList<Object> list;
    final a_2.e_2 callback;

    ItemPrependCallbackEJ(final ArrayList<Object> list, final a_2.e_2 callback) {
        this.list = list;
        this.callback = callback;
    }

    @Override
    public void onSuccess(final Object obj) {
        // A value that is not a Messages.Item throws ClassCastException here, so the stored list
        // is left untouched.
        prepend((Messages.Item) obj);
    }

    @Override
    public void onFailure(final Throwable error) {
        final ArrayList<Object> list = Messages.wrapError(error);
        callback.a(list);
    }

    public void prepend(final Messages.Item obj) {
        list.add(0, obj);
        callback.a(list);
    }
}
