/*
 * Describes where a request should go next: the provider, application, media, stage and service.
 * It is obtained empty from DIFRequest.getDefaultRedirector and filled through these setters. Any
 * short left unset stays 0.
 */
package tasks;

public class DIFRedirection {

	private short stage;
	private short application;
	private short provider;
	private short media;
	private String service;

	public void setStage(short stage) {
		this.stage = stage;
	}

	public void setApplication(short application) {
		this.application = application;
	}

	public void setProvider(short provider) {
		this.provider = provider;
	}

	public void setMedia(short media) {
		this.media = media;
	}

	public void setService(String service) {
		this.service = service;
	}

}
