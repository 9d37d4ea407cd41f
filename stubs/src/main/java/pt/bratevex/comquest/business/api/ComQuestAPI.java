/* Stand-in for the maker's ComQuest survey product (pt.bratevex.comquest.business.api): the surveys' target profiles ("aluno", "docente"...). The stand-in has no ComQuest profile definitions, so a profile offers no e-mail options. */
package pt.bratevex.comquest.business.api;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.comquest.business.api.exceptions.DefinitionClassNotAnnotated;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;

public class ComQuestAPI {

	/** A target profile of the surveys. */
	public static class Profile {

		private String id;
		private List<Option<String>> emailOptions = new ArrayList<Option<String>>();

		public Profile(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}

		/** The e-mail addresses of the profile's members that messages can go to (key: option id; value: its label). */
		public List<Option<String>> getEmailOptions(String language) {
			return new ArrayList<Option<String>>(emailOptions);
		}
	}

	/** The profile of this id. */
	public static Profile getProfile(String profileID) throws DefinitionClassNotAnnotated {
		return new Profile(profileID);
	}
}
