package viewhelper.util.navigationbar;

public class MenuLink {

	public static final String attributes = "attributes";
	public static final String name = "name";
	public static final String description = "description";
	public static final String type = "type";


}
