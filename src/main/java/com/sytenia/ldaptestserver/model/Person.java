/*
 * Holds one directory person's name, mail and password, set once by the constructor and read only
 * through the getters.
 */
package com.sytenia.ldaptestserver.model;

public class Person {

	private String name;
	private String mail;
	private String password;

	public Person(String name, String mail, String password) {
		this.name = name;
		this.mail = mail;
		this.password = password;
	}

	public String getName() {
		return name;
	}

	public String getMail() {
		return mail;
	}

	public String getPassword() {
		return password;
	}
}
