package pt.bratevex.alratro.entities.postgrad;

import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.stage.Init;

/**
 * Registers the "postgrad" application; init does no setup.
 */
@Registrable
@ApplicationDefinition(id = "postgrad", name = "CSE PostGrad", provider = "bratevex")
public class PostGradApplication {

	public PostGradApplication() {
	}

	@Init
	public void init() throws Exception {
	}

}
