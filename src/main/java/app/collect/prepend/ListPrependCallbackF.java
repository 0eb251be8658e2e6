/*
 * Turns a Messages.Result into a channel reply: on success the received List is put first in the
 * list and the list is sent back; on failure the Messages.wrapError value is sent instead.
 */
package app.collect.prepend;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;
import java.util.List;

class ListPrependCallbackF implements Messages.Result {
    final ArrayList<Object> list;
    final BasicMessageChannel.Reply<Object> callback;

    ListPrependCallbackF(final ArrayList<Object> list, final BasicMessageChannel.Reply<Object> callback) {
        this.list = list;
        this.callback = callback;
    }

    @Override
    public void onSuccess(final Object obj) {
        prepend((List<Object>) obj);
    }

    @Override
    public void onFailure(final Throwable error) {
        callback.reply(Messages.wrapError(error));
    }

    public void prepend(final List<Object> obj) {
        // The received list goes in as one nested element, not spliced in, so [a, b] becomes [[x,
        // y], a, b].
        list.add(0, obj);
        callback.reply(list);
    }
}
