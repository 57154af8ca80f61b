/*
 * Serves the home page. The model gets every person from PersonDao and the shared ServerData bean,
 * and the "home" view renders them.
 */
package com.sytenia.ldaptestserver.controller;

import com.sytenia.ldaptestserver.dao.PersonDao;
import com.sytenia.ldaptestserver.model.ServerData;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
public class WebController {

	private ServerData serverData;
	private PersonDao personDao;
	
	@Autowired
	public WebController(ServerData serverData, PersonDao personDao) {
		this.personDao = personDao;
		this.serverData = serverData;
	}
	
	/**
	 * Both paths return the same view, so the page is reachable as "/" or "/index".
	 */
	@RequestMapping({"/", "/index"})
	public String home(Model model) {
		// The view looks these up by the keys "userlist" and "serverData", so renaming a key also
		// means changing the template.
		model.addAttribute("userlist", personDao.getAllPeople());
		model.addAttribute("serverData", serverData);
		return "home";
	}
}
