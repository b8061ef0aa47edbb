package ch.edge5.nativeMenuBase.loader.listener;

import ch.edge5.nativeMenuBase.data.model.Message;

import java.util.List;

// Written from its callers in the program (the class was not in the first commit).
/** Told when messages are loaded. */
public interface MessageListener {
    void onMessagesLoaded(List<Message> messages);
}
