/*
 * Prints a banner of the ServerData settings to standard output, including the admin login name
 * and password and the version token taken from the LDIF file name. The application's run method
 * calls it once after startup. It keeps no state beyond the injected ServerData.
 */
package com.sytenia.ldaptestserver.service;

import com.sytenia.ldaptestserver.model.ServerData;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CmdLoggingService {

	private ServerData serverData;
	
	@Autowired
	CmdLoggingService(ServerData serverData) {
		this.serverData = serverData;
	}
	
	public void log() {
		System.out.println("==================================");
		System.out.println("LDAP server configuration\n"); 
		System.out.println("Root DN: " + serverData.getBaseDn());
		System.out.println("Server Port: " + serverData.getServerPort());
		System.out.println("LDAP Port: " + serverData.getLdapPort());
		System.out.println("Login Name: " + serverData.getAdminName());
		System.out.println("Login Pass: " + serverData.getAdminPass());
		// The version is filled in during ServerData's PostConstruct step, so it is already set
		// when this runs after startup.
		System.out.println("\nUser Configuration: " + serverData.getUserConfigVersion());
		System.out.println("==================================");
	}
	
}
