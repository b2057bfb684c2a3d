// Stand-in for the Servico.svc backend: the functions of the Lista de faturas, Confere compras and Faturas screens.
package stubs

fun registaCompras(s: ServicoStub) {
}
