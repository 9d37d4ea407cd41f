/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.jobs.RecurrentJob. */
package pt.bratevex.dif.utils.jobs;

public class RecurrentJob {
}
