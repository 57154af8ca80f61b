/*
 * Boots the whole application with the extra ldapconf settings and checks it from the outside. The
 * checks cover the startup output, binds and searches on the LDAP port through the UnboundID
 * client, the rendered index page, and form login against directory passwords. All tests share one
 * application context, so they read the same directory content.
 */
package com.sytenia.ldaptestserver;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestBuilders.formLogin;
import static org.springframework.security.test.web.servlet.response.SecurityMockMvcResultMatchers.authenticated;
import static org.springframework.security.test.web.servlet.response.SecurityMockMvcResultMatchers.unauthenticated;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.unboundid.ldap.sdk.LDAPConnection;
import com.unboundid.ldap.sdk.LDAPException;
import com.unboundid.ldap.sdk.ResultCode;
import com.unboundid.ldap.sdk.SearchScope;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Spring Boot loads both the application and the ldapconf property files, so the asserted values
 * may come from either.
 */
@SpringBootTest(properties = "spring.config.name=application,ldapconf")
@AutoConfigureMockMvc
@ExtendWith(OutputCaptureExtension.class)
class LdapTestServerApplicationTests {

	private static final String ALICE = "mail=alice@sytenia.com,ou=people,dc=sytenia,dc=com";

	@Autowired
	private MockMvc mockMvc;

	@Test
	void startPrintsConfigurationBlock(CapturedOutput output) {
		// Passes if each line appears anywhere in the captured stdout; their order is not checked.
		assertThat(output.getOut()).contains("Root DN: dc=sytenia,dc=com", "Server Port: 8080", "LDAP Port: 8389",
				"Login Name: cn=admin,dc=sytenia,dc=com", "Login Pass: adminpass", "User Configuration: v1");
	}

	@Test
	void ldapClientsBindAndListPeople() throws Exception {
		try (LDAPConnection admin = new LDAPConnection("localhost", 8389, "cn=admin,dc=sytenia,dc=com", "adminpass")) {
			// Exactly two person entries must exist under the root, the same Alice and Bob shown
			// on the index page.
			assertThat(admin.search("dc=sytenia,dc=com", SearchScope.SUB, "(objectclass=person)").getEntryCount())
					.isEqualTo(2);
		}
		// The constructor throws if the bind fails, so reaching close proves that Alice's own
		// password is accepted.
		new LDAPConnection("localhost", 8389, ALICE, "alicepass").close();
		// A wrong password must fail with INVALID_CREDENTIALS specifically, not with another
		// error.
		LDAPException wrong = assertThrows(LDAPException.class, () -> new LDAPConnection("localhost", 8389, ALICE, "x"));
		assertThat(wrong.getResultCode()).isEqualTo(ResultCode.INVALID_CREDENTIALS);
	}

	@Test
	void homePageShowsServerDataAndPeople() throws Exception {
		// stringContainsInOrder needs these strings in this order, so the root DN comes first and
		// Alice is listed before Bob.
		mockMvc.perform(get("/index")).andExpect(status().isOk()).andExpect(content().string(Matchers.stringContainsInOrder(
				"dc=sytenia,dc=com", "Alice Smith", "alice@sytenia.com", "Bob Jones", "bob@sytenia.com")));
	}

	@Test
	void loginChecksPasswordAgainstLdap() throws Exception {
		// The mail value serves as the username, and Bob's password must not log Alice in.
		mockMvc.perform(formLogin().user("alice@sytenia.com").password("alicepass")).andExpect(authenticated());
		mockMvc.perform(formLogin().user("alice@sytenia.com").password("bobpass")).andExpect(unauthenticated());
	}
}
