package app.collect.prepend;

import E4.a_2;

import java.util.ArrayList;

class ItemPrependCallbackEK implements Messages.Result {
    final ArrayList<Object> list;
    final a_2.e_2 callback;

    ItemPrependCallbackEK(final ArrayList<Object> list, final a_2.e_2 callback) {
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
        // Repeated successes stack items at the front, newest first: adding a then b to [x] gives
        // [b, a, x].
        list.add(0, obj);
        callback.a(list);
    }
}
