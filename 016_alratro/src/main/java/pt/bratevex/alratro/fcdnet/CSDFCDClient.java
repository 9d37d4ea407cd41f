/*
 * Implements IFCDClient with fixed access-control group names: two for managers, one for teachers.
 */
package pt.bratevex.alratro.fcdnet;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.fcdnet.business.IFCDClient;

public class CSDFCDClient implements IFCDClient {

	/**
	 * Each call builds a new list, so changes made by a caller never reach later calls.
	 */
	public List<String> getAccessControlGroupsForManager() {
		List<String> result = new ArrayList<String>();

		result.add("funcionariosAdministrativos");
		result.add("netpa_qualidade");

		return result;
	}

	public List<String> getAccessControlGroupsForTeacher() {
		List<String> result = new ArrayList<String>();

		result.add("docentes");

		return result;
	}

}
