package app.collect.prepend;

import E4.a_2;

import java.util.ArrayList;

class StringPrependCallbackM implements Messages.Result {
    final ArrayList<Object> list;
    final a_2.e_2 callback;

    StringPrependCallbackM(final ArrayList<Object> list, final a_2.e_2 callback) {
        this.list = list;
        this.callback = callback;
    }

    @Override
    public void onSuccess(final Object obj) {
        prepend((String) obj);
    }

    @Override
    public void onFailure(final Throwable error) {
        final ArrayList<Object> list = Messages.wrapError(error);
        callback.a(list);
    }

    public void prepend(final String str) {
        // A null str is stored as is at the front, since nothing checks it before insertion.
        list.add(0, str);
        callback.a(list);
    }
}
