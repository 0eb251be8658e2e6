package app.collect.prepend;

import E4.a_2;

import java.util.ArrayList;

class StringPrependCallbackL implements Messages.Result {
    final ArrayList<Object> list;
    final a_2.e_2 callback;

    StringPrependCallbackL(final ArrayList<Object> list, final a_2.e_2 callback) {
        this.list = list;
        this.callback = callback;
    }

    @Override
    public void onSuccess(final Object obj) {
        prepend((String) obj);
    }

    @Override
    public void onFailure(final Throwable error) {
        // On failure only the wrapError list is passed on; the stored list keeps its entries
        // unchanged.
        final ArrayList<Object> list = Messages.wrapError(error);
        callback.a(list);
    }

    public void prepend(final String str) {
        list.add(0, str);
        callback.a(list);
    }
}
