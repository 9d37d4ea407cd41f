package controller;

public class FileLoader {

	private String servletContext;

	public String getServletContext() {
		return servletContext;
	}

}
