/*
 * Serves two separate uses, chosen by constructor. The first binds a message handler to the host's
 * channel called name at once when one is given. The second waits for a StorageCipher through
 * onSuccess and then stores text encrypted. Each use relies only on the fields its own constructor
 * sets.
 */
package unnamed;

import android.util.Base64;

/**
 * A message channel of the host, or a storage write that, handed the cipher, stores the text
 * encrypted under its key (name).
 */
public final class ChannelTask implements ResultListener {
    public MessengerHost host;
    public String name;
    public StandardMessageCodec codec;
    private SecureStorage storage;
    private String text;
    private ResultListener listener;

    public ChannelTask(MessengerHost host, String name, StandardMessageCodec codec, ByteMessageHandler handler) {
        this.host = host;
        this.name = name;
        this.codec = codec;
        if (handler != null) {
            setMessageHandler(handler);
        }
    }

    public ChannelTask(SecureStorage storage, String key, String text, ResultListener listener) {
        this.storage = storage;
        this.name = key;
        this.text = text;
        this.listener = listener;
    }

    public void setMessageHandler(ByteMessageHandler handler) {
        host.setMessageHandler(name, handler);
    }

    @Override
    public void onSuccess(Object cipher) {
        try {
            // Encrypts the text's bytes in the storage charset and stores the ciphertext as Base64
            // under name.
            byte[] encrypted = ((StorageCipher) cipher).encrypt(text.getBytes(SecureStorage.CHARSET));
            storage.preferences.edit().putString(name, Base64.encodeToString(encrypted, Base64.DEFAULT)).apply();
        } catch (Exception e) {
            listener.onError(e);
            return;
        }
        // Success is reported outside the try, so an exception from the listener here is not
        // turned into onError.
        listener.onSuccess(null);
    }

    @Override
    public void onError(Exception e) {
        listener.onError(e);
    }
}
