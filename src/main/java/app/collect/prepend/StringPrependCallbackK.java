package app.collect.prepend;

import E4.a_2;

import java.util.ArrayList;

class StringPrependCallbackK implements Messages.Result {
    final ArrayList<Object> list;
    final a_2.e_2 callback;

    StringPrependCallbackK(final ArrayList<Object> list, final a_2.e_2 callback) {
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
        // Index 0 insertion shifts existing entries: [x, y] becomes [str, x, y] in the caller's
        // own list.
        list.add(0, str);
        callback.a(list);
    }
}
