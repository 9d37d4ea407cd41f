/*
 * Declares the home stage of the teacher curriculum feature, bound to its JSP view and attached to
 * the CurriculumDocService service.
 */
package pt.bratevex.alratro.entities.csdnet.docente.curriculum;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;

@StageDefinition(name = "Home curriculum do docente",
					service = "CurriculumDocService")
@View(target = "csdnet/docente/curriculum/curriculumDocHome.jsp")
@Callback
public class CurriculumDocHomeStage {}
