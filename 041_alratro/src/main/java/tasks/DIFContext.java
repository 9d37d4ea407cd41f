package tasks;

import java.util.ArrayList;

public class DIFContext {

	private ArrayList<String> alertList;

	private boolean inDevelopementMode;
	private DIFRequest dIFRequest;
	private String stage;
	private String stageMessages;

	public boolean isInDevelopementMode() {
		return inDevelopementMode;
	}

	public DIFRequest getDIFRequest() {
		return dIFRequest;
	}

	public String getStage() {
		return stage;
	}

	public String getStageMessages() {
		return stageMessages;
	}

	public ArrayList<String> getAlertList() {
		return alertList;
	}

}
