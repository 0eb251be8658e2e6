/*
 * Turns a Messages.Result into a channel reply: on success the received String is put first in the
 * list and the list is sent back; on failure the Messages.wrapError value is sent instead.
 */
package app.collect.prepend;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

class StringPrependCallbackM implements Messages.Result {
    final ArrayList<Object> list;
    final BasicMessageChannel.Reply<Object> callback;

    StringPrependCallbackM(final ArrayList<Object> list, final BasicMessageChannel.Reply<Object> callback) {
        this.list = list;
        this.callback = callback;
    }

    @Override
    public void onSuccess(final Object obj) {
        prepend((String) obj);
    }

    @Override
    public void onFailure(final Throwable error) {
        callback.reply(Messages.wrapError(error));
    }

    public void prepend(final String str) {
        // Existing elements shift right, so [a, b] becomes [str, a, b]; a null str is inserted as
        // null.
        list.add(0, str);
        callback.reply(list);
    }
}
