package app.collect.prepend;

import E4.a_2;

import java.util.ArrayList;

class ItemPrependCallbackED implements Messages.Result {
    final ArrayList<Object> list;
    final a_2.e_2 callback;

    ItemPrependCallbackED(final ArrayList<Object> list, final a_2.e_2 callback) {
        this.list = list;
        this.callback = callback;
    }

    @Override
    public void onSuccess(final Object obj) {
        prepend((Messages.Entry) obj);
    }

    @Override
    public void onFailure(final Throwable error) {
        final ArrayList<Object> list = Messages.wrapError(error);
        callback.a(list);
    }

    public void prepend(final Messages.Entry obj) {
        // A null entry is inserted as is at the front, since nothing checks it first: [x] becomes
        // [null, x].
        list.add(0, obj);
        callback.a(list);
    }
}
