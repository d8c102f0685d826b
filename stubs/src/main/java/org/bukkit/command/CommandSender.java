// Stand-in for Bukkit's CommandSender, not the real server.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {
	private final String name;
	private final List<String> messages = new ArrayList<>();

	public CommandSender(String name) {
		this.name = name;
	}

	/**
	 * Keeps each message; Bukkit has no getMessages.
	 */
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("["+name+"] "+message);
	}

	public List<String> getMessages() {
		return messages;
	}
}
