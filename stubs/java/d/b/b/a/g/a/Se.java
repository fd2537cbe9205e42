package d.b.b.a.g.a;

/** Stand-in for the ads SDK's mediation adapter creator (not the real library): holds nothing. */
public class Se {
}
