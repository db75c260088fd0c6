package unnamed;

public enum Priority {
  HIGH
}
