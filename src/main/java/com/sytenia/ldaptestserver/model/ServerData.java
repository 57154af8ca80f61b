/*
 * Gathers the embedded LDAP and server settings from Spring properties into one shared bean, which
 * the security config, the controller and the console logger all read. After injection, setProps
 * derives a version label from the LDIF file name, so that value exists only once the bean is
 * fully built.
 */
package com.sytenia.ldaptestserver.model;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class ServerData {

	@Value("${spring.ldap.embedded.port}")
	private String ldapPort;
	
	@Value("${server.port}")
	private String serverPort;
	
	@Value("${spring.ldap.embedded.base-dn}")
	private String baseDn;
		
	@Value("${spring.ldap.embedded.ldif}")
	private String userConfig;
	
	@Value("${spring.ldap.embedded.credential.username}")
	private String adminName;
	
	@Value("${spring.ldap.embedded.credential.password}")
	private String adminPass;
	
	private String userConfigVersion;
	
	@PostConstruct
	public void setProps() {
		// The version is the token just before the file extension of the LDIF name
		String[] tokens = userConfig.split("[_.]");
		// Example: "users_v2.ldif" splits into users, v2 and ldif, which gives v2. A name with no
		// underscore or dot yields a single token, so index -1 throws and bean creation fails.
		userConfigVersion = tokens[tokens.length - 2];
	}

	public String getLdapPort() {
		return ldapPort;
	}

	public String getServerPort() {
		return serverPort;
	}

	public String getBaseDn() {
		return baseDn;
	}

	public String getAdminName() {
		return adminName;
	}

	public String getAdminPass() {
		return adminPass;
	}

	public String getUserConfigVersion() {
		return userConfigVersion;
	}
}
