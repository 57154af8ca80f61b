/*
 * Sets up Spring Security so that the root page is open to everyone and the default form login
 * handles sign-in. Logins are checked against the embedded LDAP server described by ServerData.
 * The LDAP URL is built from the configured port and base DN, so both properties must resolve
 * before authentication is built.
 */
package com.sytenia.ldaptestserver.config;

import com.sytenia.ldaptestserver.model.ServerData;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.authentication.builders.AuthenticationManagerBuilder;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;

@Configuration
@EnableWebSecurity
public class SpringSecurityConfig extends WebSecurityConfigurerAdapter {
	
	private ServerData serverData;
	
	@Autowired
	public SpringSecurityConfig(ServerData serverData) {
		this.serverData = serverData;
	}
	
	@Override
	protected void configure(HttpSecurity http) throws Exception {
		http.authorizeRequests()
		.antMatchers("/").permitAll()
		.and()
		.formLogin();
	}
	
	@Override
	protected void configure(AuthenticationManagerBuilder auth) throws Exception {
		String url = "ldap://localhost:" + serverData.getLdapPort() + "/" + serverData.getBaseDn();
		auth.ldapAuthentication()
		.userDnPatterns("mail={0},ou=people")
		.groupSearchBase("ou=groups")
		.contextSource()
		.url(url)
		.and()
		.passwordCompare()
		.passwordAttribute("userPassword");
	}
}
