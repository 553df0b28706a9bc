package com.talraro.dayoubang.been.client;

import java.io.Serializable;

/**
 * Login request: username and password.
 */
public class User implements Serializable {

	private String username;
	private String password;

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
