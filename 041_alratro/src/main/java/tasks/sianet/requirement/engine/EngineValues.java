package tasks.sianet.requirement.engine;

public class EngineValues {

	public static final String M = "M";
	public static final String I = "I";
	public static final String R = "R";
	public static final String E = "E";
	public static final String P = "P";


}
