package model.alratro.dao;

import java.sql.SQLException;
import util.sql.OrderByClause;

public class DepartamentoHome {

}
