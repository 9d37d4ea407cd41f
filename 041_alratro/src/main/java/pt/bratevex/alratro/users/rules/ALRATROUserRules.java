package pt.bratevex.alratro.users.rules;

public class ALRATROUserRules {
}
