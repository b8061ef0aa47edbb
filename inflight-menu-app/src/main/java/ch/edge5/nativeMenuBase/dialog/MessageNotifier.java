package ch.edge5.nativeMenuBase.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import ch.edge5.nativeMenuBase.data.model.Message;

import java.util.ArrayList;
import java.util.List;

// Written from its callers in the program (the class was not in the first commit).
/** A popup of the messages collected with addMessage. */
public class MessageNotifier extends DialogFragment {
    private final List<Message> messages = new ArrayList<>();

    public void addMessage(Message message) {
        messages.add(message);
    }

    public List<Message> getMessages() {
        return messages;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        StringBuilder text = new StringBuilder();
        for (Message message : messages) {
            if (text.length() > 0) text.append("\n");
            text.append(message.getName());
        }
        return new AlertDialog.Builder(getActivity()).setMessage(text.toString()).create();
    }
}
