package app.collect.prepend;

import E4.a_2;

import java.util.ArrayList;

class NullPrependCallbackQ implements Messages.Result {
    final ArrayList<Object> list;
    final a_2.e_2 callback;

    NullPrependCallbackQ(final ArrayList<Object> list, final a_2.e_2 callback) {
        this.list = list;
        this.callback = callback;
    }

    @Override
    public void onSuccess(final Object obj) {
        prepend((Void) obj);
    }

    @Override
    public void onFailure(final Throwable error) {
        final ArrayList<Object> list = Messages.wrapError(error);
        callback.a(list);
    }

    /**
     * On failure the stored list is left untouched and only the wrapError result is passed on.
     */
    public void prepend(final Void obj) {
        list.add(0, null);
        callback.a(list);
    }
}
