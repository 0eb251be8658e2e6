package app.collect.prepend;

import E4.a_2;

import java.util.ArrayList;

class StringPrependCallbackI implements Messages.Result {
    final ArrayList<Object> list;
    final a_2.e_2 callback;

    StringPrependCallbackI(final ArrayList<Object> list, final a_2.e_2 callback) {
        this.list = list;
        this.callback = callback;
    }

    @Override
    public void onSuccess(final Object obj) {
        // A value that is not a String throws ClassCastException here; a null string passes and is
        // inserted as null.
        prepend((String) obj);
    }

    @Override
    public void onFailure(final Throwable error) {
        final ArrayList<Object> list = Messages.wrapError(error);
        callback.a(list);
    }

    public void prepend(final String str) {
        list.add(0, str);
        callback.a(list);
    }
}
