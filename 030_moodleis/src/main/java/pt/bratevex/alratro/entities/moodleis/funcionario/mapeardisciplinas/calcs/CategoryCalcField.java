/*
 * Renders the grid cell for a Mappings record's Moodle category. It reads the record's
 * moodleCategoryId attribute, looks the category up in MoodleCache and returns its HTML-escaped
 * name, or a gray placeholder when no name is found.
 */
package pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.calcs;

import org.apache.commons.lang.StringEscapeUtils;

import pt.bratevex.dif.elearning.domain.Category;
import pt.bratevex.dif.elearning.moodle.integration.ELearningCommunicationException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.MoodleCache;
import pt.bratevex.alratro.model.data.moodle.Mappings;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class CategoryCalcField extends AbstractCalcField {

    @Override
    public String getOrderByField() {

        return null;
    }

    @Override
    public String getValue(Object record, String calcFieldID) throws ConfigurationException {

        Mappings mapping = (Mappings) record;

        try {

            Category categoria = null;
            String categoryName = null;

            // Buscar o id da categoria no moodle
            Object categoriaIDObject = mapping.getAttribute("moodleCategoryId");
            if (categoriaIDObject != null) {
                // The attribute is cast to Long and narrowed to int for the cache lookup, so a
                // value of any other type throws ClassCastException here.
                final Integer categoriaID = ((Long) mapping.getAttribute("moodleCategoryId")).intValue();
                categoria = MoodleCache.getCategories().get(categoriaID);

                if (categoria != null) {
                    categoryName = categoria.getName();
                }
            }
            // A missing attribute, a cache miss and a blank name all produce the same placeholder
            // span. Real names are escaped because the result is emitted as markup.
            return (StringUtils.isBlank(categoryName)) ? "<span class=\"gray\">\u00ab???\u00bb</span>" : StringEscapeUtils.escapeHtml(categoryName);
        } catch (ELearningCommunicationException e) {
            // When the cache lookup fails to reach the platform, the stack trace is printed and
            // the cell is left empty instead of failing the grid.
            e.printStackTrace();
            return "";
        }
    }

}
