package model.csp.dao;

import java.sql.SQLException;
import util.sql.OrderByClause;

public class FuncionarioHome {

}
