package unnamed;

public final class ReflectionAccess
{
}
