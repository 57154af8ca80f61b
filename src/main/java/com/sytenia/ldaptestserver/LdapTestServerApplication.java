/*
 * Starts the Spring application and, once the context is ready, prints the LDAP server settings to
 * standard output through CmdLoggingService. Setting spring.config.name makes Spring read both the
 * application and ldapconf property files, so the embedded LDAP properties that ServerData injects
 * can be kept in ldapconf.
 */
package com.sytenia.ldaptestserver;

import com.sytenia.ldaptestserver.service.CmdLoggingService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;

@SpringBootApplication
public class LdapTestServerApplication implements CommandLineRunner {

    private CmdLoggingService cmdLoggingService;

    @Autowired
    public LdapTestServerApplication(CmdLoggingService cmdLoggingService) {
        this.cmdLoggingService = cmdLoggingService;
    }

    public static void main(String[] args) {
        new SpringApplicationBuilder(LdapTestServerApplication.class)
            .properties("spring.config.name:application,ldapconf")
            .build()
            .run(args);
    }

    @Override
    public void run(String... args) throws Exception {
        // Runs once, after the context has started, so ServerData already holds its injected
        // values and its derived user config version.
        cmdLoggingService.log();
    }
}
