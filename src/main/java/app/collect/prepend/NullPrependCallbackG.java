/*
 * Turns a Messages.Result into a channel reply: on success a null is put first in the list and the
 * list is sent back; on failure the Messages.wrapError value is sent instead.
 */
package app.collect.prepend;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

class NullPrependCallbackG implements Messages.Result {
    final ArrayList<Object> list;
    final BasicMessageChannel.Reply<Object> callback;

    NullPrependCallbackG(final ArrayList<Object> list, final BasicMessageChannel.Reply<Object> callback) {
        this.list = list;
        this.callback = callback;
    }

    @Override
    public void onSuccess(final Object obj) {
        prepend((Void) obj);
    }

    @Override
    public void onFailure(final Throwable error) {
        callback.reply(Messages.wrapError(error));
    }

    public void prepend(final Void obj) {
        // The argument is ignored; [a, b] becomes [null, a, b], and each success adds one more
        // null.
        list.add(0, null);
        callback.reply(list);
    }
}
