/*
 * Finds every LDAP entry whose objectclass is person through the injected LdapTemplate and maps
 * each entry's cn, mail and userPassword attributes into a Person.
 */
package com.sytenia.ldaptestserver.dao;

import static org.springframework.ldap.query.LdapQueryBuilder.query;

import com.sytenia.ldaptestserver.model.Person;

import java.util.List;

import javax.naming.directory.Attributes;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.ldap.core.LdapTemplate;
import org.springframework.stereotype.Component;

@Component
public class PersonDao {

	private LdapTemplate ldapTemplate;

	@Autowired
	public PersonDao(LdapTemplate ldapTemplate) {
		this.ldapTemplate = ldapTemplate;
	}

	public List<Person> getAllPeople() {
		// Each entry must carry cn, mail and userPassword, or the mapper throws a
		// NullPointerException; userPassword comes back as bytes and becomes a String in the
		// platform default charset.
		return ldapTemplate.search(query().where("objectclass").is("person"),
				(Attributes attributes) -> new Person((String) attributes.get("cn").get(), (String) attributes.get("mail").get(),
						new String((byte[]) attributes.get("userPassword").get())));
	}
}
