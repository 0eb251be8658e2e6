/*
 * Turns a Messages.Result into a channel reply: on success the received Messages.Item is put first
 * in the list and the list is sent back; on failure the Messages.wrapError value is sent instead.
 */
package app.collect.prepend;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

class ItemPrependCallbackB implements Messages.Result {
    final ArrayList<Object> list;
    final BasicMessageChannel.Reply<Object> callback;

    ItemPrependCallbackB(final ArrayList<Object> list, final BasicMessageChannel.Reply<Object> callback) {
        this.list = list;
        this.callback = callback;
    }

    @Override
    public void onSuccess(final Object obj) {
        prepend((Messages.Item) obj);
    }

    @Override
    public void onFailure(final Throwable error) {
        callback.reply(Messages.wrapError(error));
    }

    public void prepend(final Messages.Item obj) {
        // Existing elements shift right, so [a, b] becomes [obj, a, b] in the caller's own list.
        list.add(0, obj);
        callback.reply(list);
    }
}
