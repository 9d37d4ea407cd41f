package tasks.sianet.requirement.engine;

public class EngineSianetConfiguration {

	private EngineSianetConfiguration instance;

	public EngineSianetConfiguration getInstance() {
		return instance;
	}

}
