// Stand-in for the Bukkit server API, not the real server: a sender that prints and keeps what it is sent.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {
	private final String name;
	private final List<String> messages = new ArrayList<>();

	public CommandSender(String name) {
		this.name = name;
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("["+name+"] "+message);
	}

	public List<String> getMessages() {
		return messages;
	}
}
