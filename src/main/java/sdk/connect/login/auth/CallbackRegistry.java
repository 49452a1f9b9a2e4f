/*
 * Process-wide registry mapping string ids to callback entries, each holding info, a listener and
 * a token. addEntry hands out ids from a static counter that starts at 1, and getEntry and
 * removeEntry look entries up by that same id. The lazily created instance and the counter are
 * static and shared with no synchronization. It also builds random alphanumeric strings and
 * reverses a hex-encoded repeating-key XOR.
 */
package sdk.connect.login.auth;

import java.security.SecureRandom;
import java.util.HashMap;

public class CallbackRegistry {
	public static CallbackRegistry instance;

	public HashMap<String, Entry> entries = new HashMap<String, Entry>();
	private static int counter = 0;
	private static final SecureRandom random = new SecureRandom();
	public final String alphabet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

	public static CallbackRegistry getInstance() {
		if (instance == null)
			instance = new CallbackRegistry();
		return instance;
	}

	public static int nextId() {
		++counter;
		return counter;

	}

	public String randomString(){
		// nextDouble lies in [0,1), so len runs from 3 to 23; a draw of 0.5 gives ceil(13.0) = 13
		// characters.
		int len = (int)Math.ceil(random.nextDouble()*20+3);
		String symbols = alphabet;
		char[] buf = symbols.toCharArray();
		int symbolCount = buf.length;
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < len; ++i){
			int index = random.nextInt(symbolCount);
			sb.append(buf[index]);
		}
		return sb.toString();
	}

	public void removeEntry(String id){
		this.entries.remove(id);
	}

	public Entry getEntry(String id){
		return this.entries.get(id);
	}

	// Decodes a hex string whose bytes were XORed with a repeating key.
	private String xorDecode(String original, String keys){
		assert (original.length()%2 == 0);

		StringBuilder sb = new StringBuilder();
		int l1 = keys.length();
		int keyIndex = 0;
		for (int i = 0; i < original.length()/2; i++){
			char c = (char)Integer.parseInt(original.substring(i*2,i*2+2), 16);
			char keyChar = (char)keys.charAt(keyIndex);
			sb.append((char)(c^keyChar));
			keyIndex ++;
			keyIndex %= l1;
		}
		return sb.toString();
	}

	public String decrypt(String id, String key){
		return this.xorDecode(id,key);
	}

	public String addEntry(Entry entry){
		// Ids are the counter as a decimal string, so the first entry gets "1" and the next "2".
		Integer key = nextId();
		try {
			this.entries.put(key+"", entry);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return key +"";
	}

	public static class Entry{
		public EntryInfo info;
		public com.tencent.tauth.IUiListener listener;
		public String token;
	}
}
